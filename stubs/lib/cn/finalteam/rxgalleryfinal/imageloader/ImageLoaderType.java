// Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal, not served by any registry): the image loader named to
// the gallery; the system picker here draws its own thumbnails.
package cn.finalteam.rxgalleryfinal.imageloader;

public enum ImageLoaderType {
    GLIDE
}
