// Stand-in for the Nov (novel) SDK (ByteDance vendor repo only, not on Maven Central): a story category.
package com.bytedance.sdk.nov.api.model;

import java.util.List;

public class NovCategory {
    private int id;
    private String name;
    private int level;
    private List<NovCategory> children;

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public int getLevel() { return level; }

    public void setLevel(int level) { this.level = level; }

    public List<NovCategory> getChildren() { return children; }

    public void setChildren(List<NovCategory> children) { this.children = children; }
}
