/*
 * Wraps an HttpCookie so it can pass through Java object serialization: the cookie field is
 * transient, and the private writeObject and readObject hooks write and read its attributes in one
 * fixed order. PersistentCookieStore stores the resulting bytes as hex strings in preferences.
 */
package com.norsavia.android.data.network;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.HttpCookie;

public class SerializableCookie implements Serializable {

    /**
     * Stored cookie bytes carry this value, so changing it makes cookies that are already stored
     * fail to decode.
     */
    private static final long serialVersionUID = -6051428667568260064L;

    public transient HttpCookie cookie;

    public SerializableCookie(HttpCookie cookie) {
        this.cookie = cookie;
    }

    /**
     * Reads in the same order writeObject writes: name, value, comment, comment URL, discard,
     * domain, max-age, path, port list, secure and version. Any mismatch breaks decoding of
     * cookies that are already stored.
     */
    private void readObject(ObjectInputStream ois)
            throws IOException, ClassNotFoundException {
        String name = (String) ois.readObject();
        String value = (String) ois.readObject();
        this.cookie = new HttpCookie(name, value);
        this.cookie.setComment((String) ois.readObject());
        this.cookie.setCommentURL((String) ois.readObject());
        this.cookie.setDiscard(ois.readBoolean());
        this.cookie.setDomain((String) ois.readObject());
        this.cookie.setMaxAge(ois.readLong());
        this.cookie.setPath((String) ois.readObject());
        this.cookie.setPortlist((String) ois.readObject());
        this.cookie.setSecure(ois.readBoolean());
        this.cookie.setVersion(ois.readInt());
    }

    private void writeObject(ObjectOutputStream oos) throws IOException {
        oos.writeObject(this.cookie.getName());
        oos.writeObject(this.cookie.getValue());
        oos.writeObject(this.cookie.getComment());
        oos.writeObject(this.cookie.getCommentURL());
        oos.writeBoolean(this.cookie.getDiscard());
        oos.writeObject(this.cookie.getDomain());
        oos.writeLong(this.cookie.getMaxAge());
        oos.writeObject(this.cookie.getPath());
        oos.writeObject(this.cookie.getPortlist());
        oos.writeBoolean(this.cookie.getSecure());
        oos.writeInt(this.cookie.getVersion());
    }

    public java.net.HttpCookie getCookie() {
        return cookie;
    }
}
