package h.d.a.moreapps;

import java.util.ArrayList;
import java.util.List;

import h.c.e.b0.b;

public class AppListResponse {
    /**
     * Starts as an empty, non-null list; each entry is one app row.
     */
    @b("DATA") public List<AppInfo> apps = new ArrayList<AppInfo>();

    public static class AppInfo {
        @b("ID") public Integer appId;
        @b("Name") public String name;
        @b("PackageName") public String packageName;
        @b("Icon") public String iconUrl;
    }
}
