package app.di.component;

/** The text typed into the product search; its result adapters highlight it. */
public class SearchKeywords {
    public static String keyword = "";
}
