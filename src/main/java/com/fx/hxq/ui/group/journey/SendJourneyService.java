/*
 * Reuses the topic upload service for journey posts by changing its image folder, endpoint, draft
 * type and notify tag, and builds a request carrying content, images and a route id.
 */
package com.fx.hxq.ui.group.journey;

import com.fx.hxq.server.Const;
import com.fx.hxq.server.DBType;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.group.topic.SendTopicService;
import com.talrarel.helper.server.SummerParameter;

public class SendJourneyService extends SendTopicService {
    @Override
    protected void init() {
        super.init();
        IMG_DIRECTORY = "journey";
        SERVER_URL = Server.SERVER + "user/route/publish";
        DBTYPE = DBType.UNPOST_JOURNEY;
        NOTIFY_CLASS_TYPE = "NOTIFY_NEW_JOURNEY";
    }

    @Override
    protected SummerParameter getSummerParameter() {
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("content", content);
        parameter.put("images", images);
        // The xuserId field from the base service is sent under the key xUserRouteId for this
        // endpoint.
        parameter.put("xUserRouteId", xuserId);
        parameter.putLog("发布历程");
        return parameter;
    }
}
