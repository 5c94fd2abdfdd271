/*
 * Holds one static, settable MultiTypeHandler named upstream, initially null.
 */
package app.datasource;

import app.dispatch3.MultiTypeHandler;

public abstract class DataSourceHolder {

    public static MultiTypeHandler upstream;

}
