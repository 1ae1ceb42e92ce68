/*
 * Extractor factory whose no-argument a() returns the array from hg.c(). The URI-and-map overload
 * passes this factory to ExtractorProbe.createExtractors.
 */
package unnamed;

import android.net.Uri;

import com.applovin.impl.hg;
import com.applovin.impl.k8;
import com.applovin.impl.o8;

import java.util.Map;

public final class DefaultExtractorFactory implements o8 {

    @Override
    public k8[] a(Uri uri, Map map) {
        return ExtractorProbe.createExtractors(this, uri, map);
    }

    @Override // com.applovin.impl.o8
    public final k8[] a() {
        return hg.c();
    }
}
