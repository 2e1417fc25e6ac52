// Library-name bridge: k3.o_2 (coil3's AsyncImageState, internal to coil-compose) hands on to the public coil3.compose.AsyncImage through k3.u_2.a.
package k3;

/**
 * What coil's internal AsyncImageState holds: the image's model (a URL, a request…) and the
 * loader to load it with (null: the app's singleton loader). Coil builds its own state inside
 * AsyncImage, so this public form carries the same two values to k3.u_2.a, which hands them to the
 * public AsyncImage.
 */
public final class o_2 {
    public final Object model;
    public final coil3.ImageLoader imageLoader;

    public o_2(Object model, coil3.ImageLoader imageLoader) {
        this.model = model;
        this.imageLoader = imageLoader;
    }
}
