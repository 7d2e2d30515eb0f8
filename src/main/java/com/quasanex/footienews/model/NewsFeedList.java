package com.quasanex.footienews.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class NewsFeedList {

    @Expose
    List<NewsFeed> posts;

    public List<NewsFeed> getNewsFeeds() {
        return posts;
    }

    /**
     * Removes the duplicate articles which have the same title and guid
     * */
    public void removeDuplicateArticles(){

        NewsFeed prevArticle = null;
        List<NewsFeed> uniqueArticles = new ArrayList<>();

        // Only consecutive entries are compared, so duplicates must be adjacent: A, A, B, A
        // becomes A, B, A.
        for(NewsFeed article:posts){
            if(prevArticle == null){
                // prevArticle is null; so we just add the article to unique articles list
                uniqueArticles.add(article);
            }else {
                // getGuid() must be non-null for every article after the first.
                boolean isDuplicate = article.getGuid().equals(prevArticle.getGuid()) && article.getTitle().equals(prevArticle.getTitle());
                if(!isDuplicate){
                    // article is not a duplicate, so we add it to unique articles list
                    uniqueArticles.add(article);
                }
            }
            prevArticle = article;
        }

        // Rewrites the same list in place, so holders of getNewsFeeds() see the result.
        posts.clear();
        posts.addAll(uniqueArticles);

    }

}
