/*
 * Holds no fields, so Gson serializes any instance as an empty object.
 */
package com.norsavia.android.data.models.request

class EmptyRequest
