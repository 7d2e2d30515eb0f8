package valdebex.com.rate_this_app;

/**
 * Store selection passed to AppRate.setStoreType; NavigationActivity passes GOOGLEPLAY.
 */
public enum StoreType
{
    GOOGLEPLAY, AMAZON
}
