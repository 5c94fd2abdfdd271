/*
 * Implements SubjectDataProvider as a disabled provider: it reports isEnabled false, has no config
 * version, uses "DEFAULT" as its category, and returns null subject data for every requester.
 */
package compliance;

import Nd.s;

import com.ixtenix.compliance.api.data.SubjectData;
import com.ixtenix.compliance.api.data.SubjectDataProvider;

public final class NoOpSubjectDataProvider implements SubjectDataProvider {
    @Override
    public final Boolean isEnabled() {
        return Boolean.FALSE;
    }

    @Override
    public final String getConfigVersion() {
        return null;
    }

    @Override
    public final String getDefaultCategory() {
        return "DEFAULT";
    }

    @Override
    public final SubjectData loadSubjectData(SubjectData.SubjectDataBase requester) {
        s.f(requester, "requester");
        return null;
    }
}
