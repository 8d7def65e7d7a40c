// Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal, not served by any registry): one chosen picture file.
package cn.finalteam.rxgalleryfinal.bean;

public class MediaBean {
    private String originalPath;

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }
}
