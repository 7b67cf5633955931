/*
 * Creates a typed RequestHandle from a Glide DataSource and the offerRequires flag.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;

public interface RequestFactory<R> {
    RequestHandle<R> createRequest(DataSource dataSource, boolean offerRequires);
}
