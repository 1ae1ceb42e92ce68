/*
 * Wraps a one-shot image load of a URL in a Runnable so it can be posted to a thread's queue: a
 * loaded Bitmap goes to onLoaded, while a null result or a load failure goes to onError.
 */
package com.norsavia.android.notifications

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.DiskCacheStrategy
import unnamed.aes
import unnamed.alg
import unnamed.alr

class BitmapLoader(private val url: String, private val context: Context, private val onLoaded: (Bitmap) -> Unit, private val onError: (Exception?) -> Unit) : Runnable {

    override fun run() {
        aes.b(context)
                .a(url)
                .h()
                .a(DiskCacheStrategy.DATA)
                .a(object : alr<Bitmap>() {
                    // A null bitmap is turned into a new Exception so callers handle it on the
                    // same error path; the failure callback below may instead pass a null
                    // exception through unchanged.
                    override fun a(bitmap: Bitmap?, target: alg<in Bitmap>?) {
                        if (bitmap != null) {
                            onLoaded(bitmap)
                        } else {
                            onError(Exception("Loaded image is null"))
                        }
                    }

                    override fun a(e: Exception?, drawable: Drawable?) {
                        onError(e)
                    }
                })
    }

}
