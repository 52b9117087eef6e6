// Stand-in for the DJX short-drama SDK (vendor repo only): a drama with the fields the app reads.
// index is the episode reached (history) or to start from; isFavor is the caller's favourite flag.
package com.bytedance.sdk.djx.model;

import java.io.Serializable;

public class DJXDrama implements Serializable {
    public long id;
    public String title;
    public String coverImage;
    public String desc;
    public String type;
    public int total;
    public int index;
    /** seconds */
    public long createTime;
    public int levelLabel;
    public boolean isPotential;
    public boolean isFavor;
    /** 0: finished, else still airing */
    public int status;
    public String scriptAuthor;

    @Override
    public String toString() {
        return "DJXDrama{" + id + ", " + title + ", " + index + "/" + total + "}";
    }
}
