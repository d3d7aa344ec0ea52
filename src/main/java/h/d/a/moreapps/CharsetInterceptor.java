package h.d.a.moreapps;

import java.io.IOException;
import java.nio.charset.Charset;

import l.h0;
import l.i0;
import l.x;
import l.y;

import m.h_2;

/**
 * Passes the request on unchanged and returns the same response object it got from the chain.
 */
public class CharsetInterceptor implements x {
    @Override public h0 a(x.a chain) {
        h0 response = chain.d(chain.e());
        i0 responseBody = response.p;

        h_2 source = responseBody.n();
        try {
            // Lets the catch below compile: the called method declares no checked exception
            if (false) {
                throw (IOException) null;
            }
            source.m(Long.MAX_VALUE);
        } catch (IOException e) {
            e.printStackTrace();
        }

        m.e buffer = source.j();

        // Use UTF-8 as default charset
        Charset charset = Charset.forName("UTF-8");
        y contentType = responseBody.i();
        if (contentType != null) {
            // Reset to UTF-8 before trying the declared name, so a null field c keeps UTF-8.
            charset = Charset.forName("UTF-8");
            try {
                if (contentType.c != null) {
                    // Unknown or malformed names throw subclasses of IllegalArgumentException, so
                    // both fall to the catch below.
                    charset = Charset.forName(contentType.c);
                }
            } catch (IllegalArgumentException e) {
                // Unknown charset name: stay with UTF-8
            }
        }

        // Charset.forName never returns null, so this branch always runs.
        if (charset != null) {
            m.e copy = buffer.clone();
            copy.W(copy.k_4, charset);
        }

        return response;
    }
}
