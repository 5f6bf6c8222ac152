package api;

import app.net.ApiClient;

/**
 * The one way presenters reach the backend (BasePresenter.dataSource). Its accessor names are the
 * ones the callers use; those returning CoupleApi and those returning UserApi each give the same
 * interface, built on ApiClient's Retrofit for the current base URL.
 */
public class ApiService {
    private static final ApiService INSTANCE = new ApiService();

    public static ApiService getInstance() {
        return INSTANCE;
    }

    public static ApiService instance() {
        return INSTANCE;
    }

    public CoupleApi api() {
        return ApiClient.getInstance().getUserApi();
    }

    public CoupleApi getApi() {
        return api();
    }

    public CoupleApi service() {
        return api();
    }

    public CoupleApi getService() {
        return api();
    }

    public CoupleApi mainApi() {
        return api();
    }

    public CoupleApi coupleApi() {
        return api();
    }

    public CoupleApi chatApi() {
        return api();
    }

    public CoupleApi dressApi() {
        return api();
    }

    public CoupleApi rankingService() {
        return api();
    }

    public CoupleApi apiService() {
        return api();
    }

    public UserApi getLogApi() {
        return ApiClient.getInstance().getLogApi();
    }

    public UserApi userApi() {
        return getLogApi();
    }

    public UserApi authApi() {
        return getLogApi();
    }

    public UserApi commonApi() {
        return getLogApi();
    }

    public UserApi messageService() {
        return getLogApi();
    }
}
