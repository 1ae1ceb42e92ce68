/*
 * A contract for a component that performs back navigation when asked.
 */
package com.norsavia.android.utils;

public interface HandlesBack {

    void goBack();
}
