// Stand-in for the DJX short-drama SDK (vendor repo only): a player widget, hosted as a Fragment.
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public interface IDJXWidget {
    Fragment getFragment();
}
