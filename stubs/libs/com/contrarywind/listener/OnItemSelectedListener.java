// Stand-in for com.contrarywind.listener.OnItemSelectedListener (picker-view library, not served by the
// registries here), written from the app's calls.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    /** The wheel came to rest on the item at index. */
    void onItemSelected(int index);
}
