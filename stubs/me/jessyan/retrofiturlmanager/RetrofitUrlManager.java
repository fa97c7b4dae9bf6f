/*
 * Stand-in for RetrofitUrlManager (me.jessyan.retrofiturlmanager), which no registry here serves:
 * only the members this project calls, written from its calls.
 */
package me.jessyan.retrofiturlmanager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Sends a request that carries a "Domain-Name: name" header to the scheme, host and port
 * registered under that name; the header itself is not sent.
 */
public final class RetrofitUrlManager {
    private static final String DOMAIN_NAME = "Domain-Name";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public void putDomain(String domainName, String domainUrl) {
        domains.put(domainName, HttpUrl.get(domainUrl));
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> chain.proceed(processRequest(chain.request())));
    }

    private Request processRequest(Request request) {
        String name = request.header(DOMAIN_NAME);
        if (name == null) {
            return request;
        }
        Request.Builder builder = request.newBuilder().removeHeader(DOMAIN_NAME);
        HttpUrl domain = domains.get(name);
        if (domain != null) {
            // This stub drops any path in the registered address. The library puts that path ahead
            // of the request's path.
            builder.url(request.url().newBuilder()
                    .scheme(domain.scheme())
                    .host(domain.host())
                    .port(domain.port())
                    .build());
        }
        return builder.build();
    }
}
