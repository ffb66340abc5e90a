/*
 * Holds a flat set of string values under snake_case names, a stop-service flag with its own URL,
 * and an HTTP request protocol string, on top of whatever BaseResp defines. Each field has a
 * matching getter and setter that read or store it as is, with no validation, copying or
 * cross-field rules. Unset strings stay null, the flag starts false and the protocol starts as
 * "http". Fields are package-private, so other classes in this package can also read or write them
 * directly, bypassing the accessors.
 */
package com.fx.hxq.ui.home.bean;

import com.fx.hxq.resp.BaseResp;

public class ShareInfo extends BaseResp {
    /**
     * Each string from here down is stored and returned exactly as set; the class never builds,
     * joins or checks them, so any caller reading one must handle null.
     */
    String popularity_rank;
    String draw_info;
    String invite;
    String index_detail;
    String user_protocol;
    String share_subject_detail;
    String share_question;
    String share_vote;
    String share_intelligence;
    String share_topic;

    /**
     * The two jump_ strings are grouped apart from the share_ strings but are handled in the same
     * way: plain stored values with no default.
     */
    String jump_user_stocks;
    String jump_index_market;

    String user_stocks_record;

    String news_album;
    String goods_detail;
    String share_qa;
    String video_detail;

    /**
     * These three, like the two personage_ strings below, have no initializer and read null until
     * a setter runs.
     */
    String channel_detail;
    String first_recharge_detail;
    String download;

    String personage_notice;
    String personage_guard;

    /**
     * These accessors sit above the share_askstrike declaration; Java lets a field be declared
     * anywhere in the class body, so this order has no effect on behaviour, and the same holds for
     * share_movement, share_flip and httpReqProtocol.
     */
    public String getShare_askstrike() {
        return share_askstrike;
    }

    public void setShare_askstrike(String share_askstrike) {
        this.share_askstrike = share_askstrike;
    }

    String share_askstrike;

    String share_fans_war;
    /**
     * The getter and setter follow the field straight away here, but they behave like every other
     * accessor pair: get returns the field and set overwrites it.
     */
    public String getShare_fans_war() {
        return share_fans_war;
    }

    public void setShare_fans_war(String share_fans_war) {
        this.share_fans_war = share_fans_war;
    }
    public String getShare_movement() {
        return share_movement;
    }

    public void setShare_movement(String share_movement) {
        this.share_movement = share_movement;
    }

    String share_movement;
    public String getPersonage_notice() {
        return personage_notice;
    }

    public void setPersonage_notice(String personage_notice) {
        this.personage_notice = personage_notice;
    }

    public String getPersonage_guard() {
        return personage_guard;
    }

    public void setPersonage_guard(String personage_guard) {
        this.personage_guard = personage_guard;
    }
    public String getFirst_recharge_detail() {
        return first_recharge_detail;
    }

    public void setFirst_recharge_detail(String first_recharge_detail) {
        this.first_recharge_detail = first_recharge_detail;
    }

    public String getChannel_detail() {
        return channel_detail;
    }

    public void setChannel_detail(String channel_detail) {
        this.channel_detail = channel_detail;
    }

    public String getNews_album() {
        return news_album;
    }

    public void setNews_album(String news_album) {
        this.news_album = news_album;
    }

    public String getUser_stocks_record() {
        return user_stocks_record;
    }

    public void setUser_stocks_record(String user_stocks_record) {
        this.user_stocks_record = user_stocks_record;
    }

    public String getJump_index_market() {
        return jump_index_market;
    }

    public void setJump_index_market(String jump_index_market) {
        this.jump_index_market = jump_index_market;
    }

    public String getJump_user_stocks() {
        return jump_user_stocks;
    }

    public void setJump_user_stocks(String jump_user_stocks) {
        this.jump_user_stocks = jump_user_stocks;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    /**
     * Its accessors appear further down, after quiz_battle, share_realtime, share_starrank and
     * journey_scene; moving declarations around does not change anything.
     */
    String share_rankuser;


    String quiz_battle;

    String share_realtime;
    String share_starrank;
    String journey_scene;

    String share_coinrank;
    String share_journey;
    String share_circle;

    /**
     * Each setter overwrites the previous value with no notification, so any object that read a
     * value earlier keeps its old copy of the string.
     */
    public String getQuiz_battle() {
        return quiz_battle;
    }

    public void setQuiz_battle(String quiz_battle) {
        this.quiz_battle = quiz_battle;
    }

    public String getShare_realtime() {
        return share_realtime;
    }

    public void setShare_realtime(String share_realtime) {
        this.share_realtime = share_realtime;
    }

    public String getShare_starrank() {
        return share_starrank;
    }

    public void setShare_starrank(String share_starrank) {
        this.share_starrank = share_starrank;
    }

    public String getJourney_scene() {
        return journey_scene;
    }

    public void setJourney_scene(String journey_scene) {
        this.journey_scene = journey_scene;
    }

    public String getShare_rankuser() {
        return share_rankuser;
    }

    public void setShare_rankuser(String share_rankuser) {
        this.share_rankuser = share_rankuser;
    }

    public String getShare_coinrank() {
        return share_coinrank;
    }

    public void setShare_coinrank(String share_coinrank) {
        this.share_coinrank = share_coinrank;
    }

    public String getShare_journey() {
        return share_journey;
    }

    public void setShare_journey(String share_journey) {
        this.share_journey = share_journey;
    }

    public String getShare_circle() {
        return share_circle;
    }

    public void setShare_circle(String share_circle) {
        this.share_circle = share_circle;
    }

    /**
     * share_xstar and share_xsubject are declared right before their accessors; like the rest,
     * they default to null.
     */
    String share_xstar;
    String share_xsubject;
    public String getShare_xstar() {
        return share_xstar;
    }

    public void setShare_xstar(String share_xstar) {
        this.share_xstar = share_xstar;
    }

    public String getShare_xsubject() {
        return share_xsubject;
    }

    public void setShare_xsubject(String share_xsubject) {
        this.share_xsubject = share_xsubject;
    }

    public String getShare_qa() {
        return share_qa;
    }

    public void setShare_qa(String share_qa) {
        this.share_qa = share_qa;
    }

    //停服维护的专用标识
    boolean isStopService=false;
    /**
     * Kept next to the stop-service flag, but the class does not tie the two together: the URL can
     * be set while the flag is false, and the flag can be true with a null URL, so a reader should
     * check both.
     */
    String stopServiceShowUrl;

    /**
     * The getter isStopService and setter setStopService give bean-style tools a boolean property
     * named stopService, while the field itself is named isStopService; the setter needs no this.
     * prefix because its parameter name differs from the field.
     */
    public boolean isStopService() {
        return isStopService;
    }

    public void setStopService(boolean stopService) {
        isStopService = stopService;
    }

    /**
     * Returns null until setStopServiceShowUrl is called.
     */
    public String getStopServiceShowUrl() {
        return stopServiceShowUrl;
    }

    public void setStopServiceShowUrl(String stopServiceShowUrl) {
        this.stopServiceShowUrl = stopServiceShowUrl;
    }

    public String getShare_flip() {
        return share_flip;
    }

    public void setShare_flip(String share_flip) {
        this.share_flip = share_flip;
    }

    String share_flip;
    /**
     * On a new instance this returns "http". After setHttpReqProtocol(null) it returns null,
     * because nothing falls back to the initial value.
     */
    public String getHttpReqProtocol() {
        return httpReqProtocol;
    }

    public void setHttpReqProtocol(String httpReqProtocol) {
        this.httpReqProtocol = httpReqProtocol;
    }

    /**
     * The initializer runs as part of construction, before any setter, so a setter call always
     * wins over this default.
     */
    String httpReqProtocol="http";//http请求协议

    public String getShare_topic() {
        return share_topic;
    }

    public void setShare_topic(String share_topic) {
        this.share_topic = share_topic;
    }

    public String getShare_intelligence() {
        return share_intelligence;
    }

    public void setShare_intelligence(String share_intelligence) {
        this.share_intelligence = share_intelligence;
    }

    /**
     * The remaining accessor pairs through the end of the class follow the same pattern as above,
     * with no default for any of their fields.
     */
    public String getShare_vote() {
        return share_vote;
    }

    public void setShare_vote(String share_vote) {
        this.share_vote = share_vote;
    }

    public String getShare_question() {
        return share_question;
    }

    public void setShare_question(String share_question) {
        this.share_question = share_question;
    }

    public String getShare_subject_detail() {
        return share_subject_detail;
    }

    public void setShare_subject_detail(String share_subject_detail) {
        this.share_subject_detail = share_subject_detail;
    }

    public String getUser_protocol() {
        return user_protocol;
    }

    public void setUser_protocol(String user_protocol) {
        this.user_protocol = user_protocol;
    }

    public String getIndex_detail() {
        return index_detail;
    }

    public void setIndex_detail(String index_detail) {
        this.index_detail = index_detail;
    }

    public String getInvite() {
        return invite;
    }

    public void setInvite(String invite) {
        this.invite = invite;
    }

    public String getDraw_info() {
        return draw_info;
    }

    public void setDraw_info(String draw_info) {
        this.draw_info = draw_info;
    }

    public String getPopularity_rank() {
        return popularity_rank;
    }

    public void setPopularity_rank(String popularity_rank) {
        this.popularity_rank = popularity_rank;
    }

    /**
     * video_detail and goods_detail are declared near the top with the other detail strings; their
     * accessors close the class.
     */
    public String getVideo_detail() {
        return video_detail;
    }

    public void setVideo_detail(String video_detail) {
        this.video_detail = video_detail;
    }

    public String getGoods_detail() {
        return goods_detail;
    }

    public void setGoods_detail(String goods_detail) {
        this.goods_detail = goods_detail;
    }
}
