/*
 * Carries an article id as a value whose equality, hash code and text form depend only on that id,
 * so equal ids give equal objects.
 */
package app.deeplink;

import app.tornerix.AppUtils;

public final class NewsDetails extends AppUtils {
    public final long articleId;

    public NewsDetails(long articleId) {
        this.articleId = articleId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The class is final, so instanceof accepts only NewsDetails itself, and equals stays
        // symmetric.
        if (!(o instanceof NewsDetails)) {
            return false;
        }
        NewsDetails other = (NewsDetails) o;
        return this.articleId == other.articleId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.articleId);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("NewsDetails(articleId=");
        return builder.append(this.articleId).append(")").toString();
    }
}
