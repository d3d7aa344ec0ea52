/*
 * OkHttp interceptor that buffers the whole response body and decodes a copy using the declared
 * charset or UTF-8. It returns the original response unchanged.
 */
package h.d.a.moreapps;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

public class CharsetInterceptor implements Interceptor {
    @Override public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody responseBody = response.body();

        BufferedSource source = responseBody.source();
        try {
            // Requesting Long.MAX_VALUE bytes reads the body to its end; a read error is only
            // printed, and whatever was buffered is used.
            source.request(Long.MAX_VALUE);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Buffer buffer = source.buffer();

        // Use UTF-8 as default charset
        Charset charset = Charset.forName("UTF-8");
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            // Reset to UTF-8 before trying the declared charset, so none declared keeps UTF-8.
            charset = Charset.forName("UTF-8");
            try {
                if (contentType.charset() != null) {
                    charset = contentType.charset();
                }
            } catch (IllegalArgumentException e) {
                // Unknown charset name: stay with UTF-8
            }
        }

        if (charset != null) {
            // Reading from a clone leaves the original buffer full, so the caller still receives
            // the whole body.
            Buffer copy = buffer.clone();
            copy.readString(copy.size(), charset);
        }

        return response;
    }
}
