package com.norsavia.android.data.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

/**
 * Persistent cookie store that saves all cookies in {@link SharedPreferences}
 * to be persistent when app restarts.
 *
 */
public final class PersistentCookieStore implements CookieStore {

    /**
     * Shared by every method, and its lists are changed in place by add, remove and the lookups,
     * which are all synchronized. A null key is possible because toSchemeAndHost passes a null URI
     * through.
     */
    public final Map<URI, List<HttpCookie>> cookieMap;
    public final SharedPreferences prefs;

    public PersistentCookieStore(Context context) {
        // Mode 0 is Context.MODE_PRIVATE; the file name and the "names" and "cookie_" keys must
        // stay the same or stored cookies are no longer found.
        this.prefs = context.getSharedPreferences("CookiePrefsFile", 0);
        this.cookieMap = new HashMap<URI, List<HttpCookie>>();

        String namesPref = this.prefs.getString("names", null);

        if (namesPref != null) {
            String[] names = TextUtils.split(namesPref, ",");
            for (String uri : names) {
                String cookiesPref = this.prefs.getString("cookie_" + uri, null);
                // A URI can stay listed in "names" after its cookies were removed
                String[] encodedCookies = cookiesPref != null ? TextUtils.split(cookiesPref, ",") : null;
                if (encodedCookies != null) {
                    for (String encodedCookie : encodedCookies) {
                        // The writers end each list with a trailing comma, so empty pieces are
                        // skipped here rather than decoded.
                        if (encodedCookie == null || encodedCookie.length() == 0)
                            continue;

                        HttpCookie cookie = decodeCookie(encodedCookie);
                        // decodeCookie returns null when the bytes cannot be read back, so a
                        // damaged entry is dropped and the rest still load.
                        if (cookie != null) {
                            List<HttpCookie> uriCookies;
                            URI uriKey = URI.create(uri);
                            if (this.cookieMap.get(uriKey) != null) {
                                uriCookies = this.cookieMap.get(uriKey);
                            } else {
                                uriCookies = new ArrayList<>();
                            }
                            uriCookies.add(cookie);
                            this.cookieMap.put(URI.create(uri), uriCookies);
                        }
                    }
                }
            }
        }
    }

    public final URI toSchemeAndHost(URI uri) {
        if (uri == null) {
            return null;
        }
        try {
            return new URI("http", uri.getHost(), null, null);
        } catch (URISyntaxException e) {
            return uri;
        }
    }

    @Override
    public synchronized void add(URI uri, HttpCookie cookie) {
        if (cookie == null) {
            throw new NullPointerException("cookie == null");
        }
        uri = toSchemeAndHost(uri);
        List<HttpCookie> cookies = this.cookieMap.get(uri);
        if (cookies == null) {
            cookies = new ArrayList<>();
            this.cookieMap.put(uri, cookies);
        } else {
            // HttpCookie equality compares name, domain and path, so an older cookie with the same
            // identity is dropped and the new one takes its place at the end of the list.
            cookies.remove(cookie);
        }
        cookies.add(cookie);

        // Re-encodes this key's full list, each hex string followed by a comma, in the form the
        // constructor splits.
        StringBuilder stringBuilder = new StringBuilder();
        for (HttpCookie eachCookie : cookies) {
            SerializableCookie serializableCookie = new SerializableCookie(eachCookie);
            stringBuilder.append(encodeCookie(serializableCookie));
            stringBuilder.append(",");
        }

        SharedPreferences.Editor editor = this.prefs.edit();
        // "names" is rebuilt from all current keys, but only this key's cookie entry is rewritten;
        // apply() updates the preferences in memory at once and writes the file in the background.
        editor.putString("names", TextUtils.join(",", this.cookieMap.keySet()));
        editor.putString("cookie_" + uri, stringBuilder.toString());
        editor.apply();
    }

    /**
     * Two uppercase hex digits per byte: 0x0A becomes 0A because a zero is added below 16, and the
     * byte -1 is masked to 255 and becomes FF.
     */
    public String byteArrayToHexString(byte[] b){
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (byte aB : b) {
            int v = aB & 0xff;
            if (v < 16) {
                sb.append('0');
            }
            sb.append(Integer.toHexString(v));
        }
        return sb.toString().toUpperCase(Locale.US);
    }

    /**
     * Reverses encodeCookie by turning hex back into bytes and reading one object. Logs and
     * returns null when the data is not valid serialized data or its class cannot be loaded.
     */
    public HttpCookie decodeCookie(String encodedCookie) {
        byte[] bytes = hexStringToByteArray(encodedCookie);
        ByteArrayInputStream byteArrayInputStream =
                new ByteArrayInputStream(bytes);
        HttpCookie cookie = null;
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            cookie = ((SerializableCookie) objectInputStream.readObject()).getCookie();
        } catch (IOException e) {
            Timber.e(e, "IOException in decodeCookie");
        } catch (ClassNotFoundException e) {
            Timber.e(e, "ClassNotFoundException in decodeCookie");
        }

        return cookie;
    }

    public String encodeCookie(SerializableCookie cookie) {
        if (cookie == null) {
            return null;
        }

        ByteArrayOutputStream byteArrayOutputStream =
                new ByteArrayOutputStream();

        try {
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(
                    byteArrayOutputStream);
            objectOutputStream.writeObject(cookie);
        } catch (IOException e) {
            Timber.e(e, "IOException in encodeCookie");
            return null;
        }

        return byteArrayToHexString(byteArrayOutputStream.toByteArray());
    }

    /**
     * Collects unexpired cookies stored under exactly this URI, then adds cookies from other keys
     * whose domain attribute matches the URI's host, skipping duplicates by HttpCookie equality.
     * Expired cookies met along the way are removed from the map. The returned list is read-only,
     * but it holds the stored cookie objects.
     */
    @Override
    public synchronized List<HttpCookie> get(URI uri) {
        if (uri == null) {
            throw new NullPointerException("uri == null");
        }
        List<HttpCookie> result = new ArrayList<HttpCookie>();
        List<HttpCookie> cookiesForUri = this.cookieMap.get(uri);
        if (cookiesForUri != null) {
            for (Iterator<HttpCookie> i = cookiesForUri.iterator(); i.hasNext();) {
                HttpCookie cookie = i.next();
                if (cookie.hasExpired()) {
                    i.remove();
                } else {
                    result.add(cookie);
                }
            }
        }
        for (Map.Entry<URI, List<HttpCookie>> entry : this.cookieMap.entrySet()) {
            if (!uri.equals(entry.getKey())) {
                for (Iterator<HttpCookie> i = entry.getValue().iterator(); i.hasNext();) {
                    HttpCookie cookie = i.next();
                    if (!HttpCookie.domainMatches(cookie.getDomain(), uri.getHost())) {
                        continue;
                    }
                    if (cookie.hasExpired()) {
                        i.remove();
                    } else if (!result.contains(cookie)) {
                        result.add(cookie);
                    }
                }
            }
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * Flattens every key's list into one list without duplicates and drops expired cookies from
     * memory as it goes.
     */
    @Override
    public synchronized List<HttpCookie> getCookies() {
        List<HttpCookie> result = new ArrayList<HttpCookie>();

        for (List<HttpCookie> cookies : this.cookieMap.values()) {
            for (Iterator<HttpCookie> i = cookies.iterator(); i.hasNext();) {
                HttpCookie cookie = i.next();
                // Changes one specific domain to its parent on the stored cookie itself, so later
                // lookups see the new domain; the saved entry changes only when add or remove
                // rewrites that key.
                if (cookie.getDomain().equals("n.sample-site.example")) {
                    cookie.setDomain("sample-site.example");
                }
                if (cookie.hasExpired()) {
                    i.remove();
                } else if (!result.contains(cookie)) {
                    result.add(cookie);
                }
            }
        }
        return Collections.unmodifiableList(result);
    }

    @Override
    public synchronized List<URI> getURIs() {
        List<URI> result = new ArrayList<URI>(this.cookieMap.keySet());
        result.remove(null);
        return Collections.unmodifiableList(result);
    }

    /**
     * Expects two hex digits per byte; for example, 0AFF gives bytes 10 and -1, which is 255 cast
     * to byte.
     */
    public byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i+1), 16));
        }
        return data;
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        if (cookie == null) {
            throw new NullPointerException("cookie == null");
        }

        uri = toSchemeAndHost(uri);
        List<HttpCookie> cookies = this.cookieMap.get(uri);

        // When the key exists, its entry is rewritten even if nothing was removed, and the key
        // stays in the map and in "names", possibly with an empty list.
        if (cookies != null) {
            boolean removed = cookies.remove(cookie);
            StringBuilder stringBuilder = new StringBuilder();
            for (HttpCookie eachCookie : cookies) {
                stringBuilder.append(encodeCookie(new SerializableCookie(eachCookie)));
                stringBuilder.append(",");
            }
            SharedPreferences.Editor editor = this.prefs.edit();
            // Rewrites the host's persisted entry with its remaining in-memory cookies.
            editor.putString("cookie_" + uri, stringBuilder.toString());
            editor.apply();
            return removed;
        } else {
            return false;
        }
    }

    /**
     * Deletes each current key's entry and "names" in one edit, then clears memory. Returns true
     * when the map held at least one key, even if that key's list was empty.
     */
    @Override
    public synchronized boolean removeAll() {
        SharedPreferences.Editor editor = this.prefs.edit();
        for (URI key : this.cookieMap.keySet()) {
            editor.remove("cookie_" + key);
        }
        editor.remove("names");
        editor.apply();

        boolean result = !this.cookieMap.isEmpty();
        this.cookieMap.clear();
        return result;
    }
}
