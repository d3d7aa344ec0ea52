package h.d.a.moreapps;

import n.d0.l_2;

/**
 * Requests the app list for one account name.
 */
public interface AppApi {
    @l_2("console/api/api.php")
    @n.d0.d
    n.b<AppListResponse> getAccountInfo(@n.d0.b("account_name") String account);
}
