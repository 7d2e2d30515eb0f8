/*
 * Builds a complete HTML page for one news post from its body content. Flags on the post turn on
 * three optional steps, in this order: fixed sizes are stripped from tags and inline CSS, an MPU
 * ad slot is placed in the body with its loader script in the head, and Taboola scripts are added.
 * All pieces then go into one fixed page template.
 */
package com.quasanex.footienews.lib;

import android.text.TextUtils;

import com.quasanex.footienews.model.NewsFeed;

public class TemporaryArticleConstructor {
	private final String headMeta = "<meta http-equiv='Content-Type' content='text/html' charset='UTF-8' />";
	/**
	 * Page-wide CSS; it also makes images full width, which keeps them sized once their own size
	 * attributes are stripped.
	 */
	private final String style = "<meta charset=\"UTF-8\"><style> body {padding:0px;margin:0px; font-family: 'Merriweather'; font-size: 14px; line-height: 21px; } b { font-family: 'Merriweather-Bold'; font-size: 14px; line-height: 21px; } blockquote { display:block; padding-left:10px; margin:10px 0; border-left:4px solid #114797; } a { color: #0f4695; text-decoration: none; } a:visited, a:active { color: #0f4695; } .wp-caption-text { font-family: 'Open Sans'; font-size: 9px; line-height: 10px; color: #999999; padding-bottom: 20px;} article {margin:10px;} img {width:100%; height:auto} hr { border: 0; height: 0; border-top: 0.5px solid rgba(0, 0, 0, 0.1); border-bottom: 0.5px solid rgba(255, 255, 255, 0.3); } </style>";
	
	public TemporaryArticleConstructor() {}
	
	public String constructArticleHTMLForPost(NewsFeed newsFeed) {
		String content = newsFeed.getContent();
		
		// Attributes are stripped first, then inline CSS; content must be non-null here, since
		// both steps call replaceAll on it.
		if(newsFeed.shouldStripStyling()) {
			String parsedHTML = stripHTMLStylingForString(content);
			String parsedCSS = stripCSSStylingForString(parsedHTML);
			
			content = parsedCSS;
		}
		
		String mpuHeader = "";
		String mpuContent = "";
		
		if(newsFeed.shouldInsertMPU()) {
			
			// Loads the ad library and defines the 300x250 slot whose div id matches the div that
			// injectMPUIntoContent places in the body.
			mpuHeader = "<script type='text/javascript'> var googletag = googletag || {}; googletag.cmd = googletag.cmd || []; (function() { var gads = document.createElement('script'); gads.async = true; gads.type = 'text/javascript'; var useSSL = 'https:' == document.location.protocol; gads.src = (useSSL ? 'https:' : 'http:') + '//www.googletagservices.com/tag/js/gpt.js'; var node = document.getElementsByTagName('script')[0]; node.parentNode.insertBefore(gads, node); })(); </script> <script type='text/javascript'> googletag.cmd.push(function() { googletag.defineSlot('/AD_NETWORK_CODE/AD_UNIT_PATH', [300, 250], 'div-gpt-ad-1367934649176-0').addService(googletag.pubads()); googletag.pubads().enableSingleRequest(); googletag.pubads().collapseEmptyDivs(); googletag.enableServices(); }); </script>";
			
			content = injectMPUIntoContent(content);
		}
		
		String taboolaHeader = "";
		String taboolaContent = "";
		String taboolaFooter = "";
		
		if(newsFeed.shouldInsertTaboola()) {
			
			// The post's link is passed to Taboola as the article URL.
			taboolaHeader = new StringBuilder("<script type=\"text/javascript\"> window._taboola = window._taboola || []; _taboola.push({article:'auto', url:'").append(newsFeed.getLink()).append("'}); !function (e, f, u) { e.async = 1; e.src = u; f.parentNode.insertBefore(e, f); }(document.createElement('script'), document.getElementsByTagName('script')[0], 'https://cdn.taboola.com/libtrc/PUBLISHER_ID/loader.js'); </script>").toString();
			
			taboolaContent = "<div id=\"taboola-mobile-below-article-thumbnails\"></div> <script type=\"text/javascript\"> window._taboola = window._taboola || []; _taboola.push({ mode:'thumbnails-a', container:'taboola-mobile-below-article-thumbnails', placement:'Mobile Below Article Thumbnails', }); </script> ";
			
			taboolaFooter = "<script type=\"text/javascript\"> window._taboola = window._taboola || []; _taboola.push({flush: true}); </script> ";
		}
		
		// Head scripts follow the style, while the Taboola placeholder and flush script sit after
		// the article element.
		String html = String.format("<html><head>%s%s%s%s</head><body><article>%s%s</article>%s%s</body></html>", headMeta, style, taboolaHeader, mpuHeader, content, mpuContent, taboolaContent, taboolaFooter);
		
		return html;
	}
	
	/**
	 * Returns the content with the ad div appended to the fourth paragraph segment, or the ad div
	 * alone when the content is null or blank.
	 */
	private String injectMPUIntoContent(String content) {
		String mpuContent = "<div id='div-gpt-ad-1367934649176-0' style='width:300px; height:250px; margin:10px auto;text-align:center;float:none;'> <script type='text/javascript'> googletag.cmd.push(function() { googletag.display('div-gpt-ad-1367934649176-0'); }); </script> </div>";
		
		// Sanity check
		final boolean contentIsInvalid = content == null || content.trim().isEmpty();
		
		if (!contentIsInvalid) {
			String[] paragraphs = content.split("<p>");
			
			// Splitting "intro<p>a<p>b<p>c<p>d" gives five segments, so index 3 puts the ad after
			// "c", before the fourth <p>; with two segments the ad goes after the last one.
			int paragraphOnWhichToAppendMPUIndex = paragraphs.length < 4 ? paragraphs.length - 1 : 3;
			
			String paragraphOnWhichToAppendMPU = paragraphs[paragraphOnWhichToAppendMPUIndex];
			
			paragraphOnWhichToAppendMPU += mpuContent;
			
			paragraphs[paragraphOnWhichToAppendMPUIndex] = paragraphOnWhichToAppendMPU;
			
			// Joining with the same separator puts back the <p> tags that split removed.
			final String combinedParagraphs = TextUtils.join("<p>", paragraphs);
			
			mpuContent = combinedParagraphs;
		}
		
		return mpuContent;
	}
	
	private String stripHTMLStylingForString(String htmlString) {
		// Removes width, height, srcset and sizes attributes with quoted values; the lookbehind
		// leaves a name such as line-height untouched.
		String parsedHTML = htmlString.replaceAll("(width|(?<!-)height|srcset|sizes)\\s*=\\s*[\"'][^\"']+[\"']", "");
		return parsedHTML;
	}
	
	private String stripCSSStylingForString(String cssString) {
		// Removes the same properties from CSS text, such as "width: 300px;" or "height:auto".
		String parsedHTML = cssString.replaceAll("(width|(?<!-)height|srcset|sizes)\\s*:\\s*\\d*(px|%|auto|cm|em|ex|in|mm|pc|pt|vh|vw|vmin)?[;]?", "");
		return parsedHTML;
	}
}
