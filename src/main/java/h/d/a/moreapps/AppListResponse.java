/*
 * Gson model of the app-list reply: the DATA array maps to apps, and each entry gives ID, Name,
 * PackageName and Icon.
 */
package h.d.a.moreapps;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AppListResponse {
    /**
     * Starts as an empty list, so a reply without DATA still yields a list.
     */
    @SerializedName("DATA") public List<AppInfo> apps = new ArrayList<AppInfo>();

    public static class AppInfo {
        @SerializedName("ID") public Integer appId;
        @SerializedName("Name") public String name;
        @SerializedName("PackageName") public String packageName;
        @SerializedName("Icon") public String iconUrl;
    }
}
