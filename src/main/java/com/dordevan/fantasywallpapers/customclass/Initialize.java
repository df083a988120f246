/*
 * Holds application-wide constants for sharing to Facebook: an app ID, the requested permission
 * names, and the link, title and description of a shared post, plus a static Context slot.
 */
package com.dordevan.fantasywallpapers.customclass;

import android.content.Context;

public final class Initialize {

    public static final String FACEBOOK_APP_ID = "YOUR_FACEBOOK_APP_ID";

    public static final String[] PERMISSIONS = {"publish_stream", "read_stream","offline_access"};
    
    public static final String FACEBOOK_SHARE_LINK = "https://play.google.com/store/apps/details?id=com.example.wallpapers";
    public static final String FACEBOOK_SHARE_LINK_NAME = "Anime Manga Wallpaper - Android Apps on Google Play";
    public static final String FACEBOOK_SHARE_LINK_DESCRIPTION = "If you love anime or manga. I believe you can't ignore this application. this application have a lot of anime, manga wallpaper which have quality HD .You can enjoy they in your smart phone or tablet with the best quality" +
    		"Anime content: \n/n Dragonball, Naturo, One Piece, Attack on Titan, Bleach,Hunter x Hunter,Fairy Tail....and a lot of other Anime";

    /**
     * Key strings under a package-style prefix, named for the picture, link, link name and
     * description of a post.
     */
    public static final class Extra {
        public static final String POST_PICTURE = "com.dordevan.animemangawallpapers,.POST_PICTURE";
        public static final String POST_LINK = "com.dordevan.animemangawallpapers.POST_LINK";
        public static final String POST_LINK_NAME = "com.dordevan.animemangawallpapers.POST_LINK_NAME";
        public static final String POST_LINK_DESCRIPTION = "com.dordevan.animemangawallpapers.POST_LINK_DESCRIPTION";
    }

    /**
     * Starts null and is public and mutable, so any code may assign it, and readers must allow for
     * null.
     */
    public static Context contextActivity = null;

}
