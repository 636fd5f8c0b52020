/*
 * Application class whose config step registers AppInitializer as its one module.
 */
package cn.nordalix.keyprocedure.app;

import cn.nordalix.bizbase.BizApplication;

public class KeyProcedureApplication extends BizApplication {

    @Override
    protected void initConfig() {
        super.registerModule(new AppInitializer());
    }

}
