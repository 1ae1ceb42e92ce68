/*
 * Extractor factory whose no-argument a() returns the array from v8.d(). The URI-and-map overload
 * passes this factory to ExtractorProbe.createExtractors.
 */
package unnamed;

import android.net.Uri;

import com.applovin.impl.k8;
import com.applovin.impl.o8;
import com.applovin.impl.v8;

import java.util.Map;

public final class Mp4ExtractorFactory implements o8 {

    @Override
    public k8[] a(Uri uri, Map map) {
        return ExtractorProbe.createExtractors(this, uri, map);
    }

    @Override // com.applovin.impl.o8
    public final k8[] a() {
        return v8.d();
    }
}
