package app.config;

/**
 * Values shared by the screens: the messaging token sent with every request, and the logo
 * address of the business the dashboard shows.
 */
public final class AppConfig {
    public static String token;
    public static String logoShow;
}
