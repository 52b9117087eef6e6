// Stand-in for the Nov (novel) SDK (ByteDance vendor repo only, not on Maven Central): a story.
package com.bytedance.sdk.nov.api.model;

public class NovStory {
    private final int id;
    private final String title;
    private final String desc;
    private final String content;
    private final String coverImage;
    private final int categoryId;
    private final String categoryName;
    private final int index;
    private boolean favorite;

    public NovStory(int id, String title, String desc, String content, String author, String coverImage, int coverType,
            int categoryId, String categoryName, int total, long createTime, int index, float progress, int statsCount,
            boolean favorite, String favoriteTime, long actionTime) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.content = content;
        this.coverImage = coverImage;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.index = index;
        this.favorite = favorite;
    }

    public boolean isFavorite() { return favorite; }

    public void setFavorite(boolean favorite) { this.favorite = favorite; }

    public int getId() { return id; }

    public String getTitle() { return title; }

    public String getDesc() { return desc; }

    public String getContent() { return content; }

    public String getCoverImage() { return coverImage; }

    public int getCategoryId() { return categoryId; }

    public String getCategoryName() { return categoryName; }

    public int getIndex() { return index; }

    public boolean hasCoverImage() { return coverImage != null && !coverImage.isEmpty(); }
}
