/*
 * Contract for injecting dependencies into a CategoryFormActivity instance.
 */
package unnamed;

import co.soldario.smart.categoryform.view.CategoryFormActivity;

public interface CategoryFormActivityInjector {
    void inject(final CategoryFormActivity activity);
}
