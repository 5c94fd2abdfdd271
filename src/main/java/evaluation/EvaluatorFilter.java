/*
 * Single-method test that decides whether an EvaluatorInfo is accepted.
 */
package evaluation;

import com.a11.compliance.core.data.internal.persistence.model.EvaluatorInfo;

public interface EvaluatorFilter {
    boolean accept(EvaluatorInfo evaluatorInfo);
}
