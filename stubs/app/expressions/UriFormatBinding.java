/*
 * Stand-in for the zk ad engine's uri-format binding (shrunk into app.expressions): a content
 * provider binder's uri, built from uriFormat and the expressions named in uriParas, whose
 * listener (d_2) hears when a variable it reads changes. Nothing here evaluates a uri.
 */
package app.expressions;

import com.zk.adengine.lk_expression.d_2;
import com.zk.adengine.lk_sdk.f_2;

public class UriFormatBinding {
    public UriFormatBinding(f_2 engine, String uriFormat, String uriParas, d_2 listener) {
    }
}
