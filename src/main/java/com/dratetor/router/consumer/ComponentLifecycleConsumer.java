/*
 * Produces consumers for game-level component steps: Init, SdkLoginFinish, EnterGame, LevelChange
 * and CreateRole. Each records an event code (200, 201, 205, 206, 207) before calling the
 * component. Init is the only one that changes component state beyond the event code: it loads its
 * map into the component's stored Params and may mark the component initialized. The three role
 * consumers replace a null Params with an empty one, so the component method never receives null.
 */
package com.dratetor.router.consumer;

import com.dratetor.event.function.consumer.Consumer;
import com.dratetor.router.component.ChannelServiceComponent;
import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.utils.Params;

import java.util.Map;

/**
 * Stateless factory; each newX call returns a new consumer holding its own arguments.
 */
public class ComponentLifecycleConsumer {

    public Init newInit(Map<String, Object> mapParams) {
        return new Init(mapParams);
    }

    public SdkLoginFinish newSdkLoginFinish(ChannelInfo info) {
        return new SdkLoginFinish(info);
    }

    public EnterGame newEnterGame(Params params) {
        return new EnterGame(params);
    }

    public LevelChange newLevelChange(Params params) {
        return new LevelChange(params);
    }

    public CreateRole newCreateRole(Params params) {
        return new CreateRole(params);
    }

    public class Init implements Consumer<ServiceComponent>{

        private Map<String, Object> mapParams;

        public Init(Map<String, Object> mapParams) {
            this.mapParams = mapParams;
        }

        /**
         * Order matters: the map is written into the Params stored under "component.params" first,
         * so init, which reads that same entry, sees the new values. After init returns,
         * setInit(true) is called only for components that are not a ChannelServiceComponent;
         * channel components are not flagged here.
         */
        @Override
        public void accept(ServiceComponent serviceComponent) {
            ((Params)serviceComponent.getParams("component.params")).setParams(mapParams);
            serviceComponent.setCurrentEvent(200);
            serviceComponent.init((Params) serviceComponent.getParams("component.params"));
            // Channel components mark themselves as initialized
            if (!(serviceComponent instanceof ChannelServiceComponent)) {
                serviceComponent.setInit(true);
            }
        }
    }

    /**
     * Forwards the ChannelInfo as given; a null value is not checked here.
     */
    public class SdkLoginFinish implements Consumer<ServiceComponent> {

        private ChannelInfo info;

        public SdkLoginFinish(ChannelInfo info) {
            this.info = info;
        }

        @Override
        public void accept(ServiceComponent serviceComponent) {
            serviceComponent.setCurrentEvent(201);
            serviceComponent.sdkLoginFinish(info);
        }
    }

    public class EnterGame implements Consumer<ServiceComponent> {

        private Params params;

        public EnterGame(Params params) {
            this.params = params;
        }

        /**
         * A null params becomes a fresh empty Params created on each call, so calls never share
         * that default; LevelChange and CreateRole do the same.
         */
        @Override
        public void accept(ServiceComponent serviceComponent) {
            serviceComponent.setCurrentEvent(205);
            serviceComponent.enterGame(params == null ? new Params() : params);
        }
    }

    public class LevelChange implements Consumer<ServiceComponent> {

        private Params params;

        public LevelChange(Params params) {
            this.params = params;
        }

        @Override
        public void accept(ServiceComponent serviceComponent) {
            serviceComponent.setCurrentEvent(206);
            serviceComponent.levelChange(params == null ? new Params() : params);
        }
    }

    public class CreateRole implements Consumer<ServiceComponent> {

        private Params params;

        public CreateRole(Params params) {
            this.params = params;
        }

        @Override
        public void accept(ServiceComponent serviceComponent) {
            serviceComponent.setCurrentEvent(207);
            serviceComponent.createRole(params == null ? new Params() : params);
        }
    }

}
