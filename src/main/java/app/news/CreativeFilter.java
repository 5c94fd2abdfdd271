package app.news;

import java.util.List;

/**
 * The creatives of a promo request as handleResponse reads them: the entries that can be shown.
 */
public interface CreativeFilter {
    List validCreatives();
}
