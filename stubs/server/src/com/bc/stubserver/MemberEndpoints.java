/*
 * Each handler is registered on the ShopServer under its action name and reads its fields from the
 * request's JSON; members are found by a linear scan of store.members through byTelephone or
 * byThirdParty. A new SMS code is drawn again until it differs from the phone's previous one, then
 * replaces it. Registration, password reset and phone binding call useCode last, after their other
 * checks, so a request that fails those checks leaves the code usable. Third-party type 1, 2 and 3
 * map to the WeChat, QQ and Weibo flags of the link info.
 */
package com.bc.stubserver;

import com.bc.model.Member;
import com.bc.model.response.GetMemberInfoResponse;
import com.bc.model.response.UpdateMemberInfoResponse;
import com.bc.model.response.u767bu5f55u6ce8u518c.GetThirdPartyLinkInfoResponse;
import com.bc.model.response.u767bu5f55u6ce8u518c.MemberLoginResponse;
import com.bc.model.response.u767bu5f55u6ce8u518c.MemberRegisterResponse;
import com.bc.model.response.u767bu5f55u6ce8u518c.RequestAuthorizationCodeResponse;
import com.bc.model.response.u767bu5f55u6ce8u518c.ThirdPartyLoginResponse;
import com.bc.model.response.u91cdu7f6eu5bc6u7801.MemberResetPasswordResponse;
import com.bc.util.StringUtil;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;

/**
 * Members' accounts: SMS codes (written to the server's log, the stand-in SMS; a code holds for
 * five minutes and a newer one replaces it), registration, login, password reset, login with
 * WeChat, QQ or Weibo and binding those to a phone, linking and unlinking them, the profile.
 * The third-party services that turn an authorization into a user id cannot be had, so the
 * identifier the app sends (WeChat's code, QQ's openid, Weibo's token) stands for that user.
 * A member made by phone binding has no password: its first password login must reset one.
 */
public class MemberEndpoints {

    private static final long CODE_TIME = 5 * 60 * 1000;
    private static final SecureRandom random = new SecureRandom();

    public static void register(final ShopServer s) {
        s.on("注册获取验证码", (JsonObject data) -> {
            String telephone = ShopServer.str(data, "Telephone");
            RequestAuthorizationCodeResponse response = ShopServer.ok(new RequestAuthorizationCodeResponse());
            if (telephone == null || !telephone.matches("1\\d{10}")) {
                response.setMessage("请输入正确的手机号码");
                return response;
            }
            Store.SmsCode old = s.store.smsCodes.get(telephone);
            Store.SmsCode sms = new Store.SmsCode();
            do {
                sms.code = String.format("%06d", random.nextInt(1000000));
            } while (old != null && old.code.equals(sms.code));
            sms.expires = System.currentTimeMillis() + CODE_TIME;
            s.store.smsCodes.put(telephone, sms);
            System.out.println("短信 " + telephone + ": 您的验证码是 " + sms.code + ", 5分钟内有效");
            response.setSend(true);
            return response;
        });

        s.on("注册新用户", (JsonObject data) -> {
            String telephone = ShopServer.str(data, "Telephone");
            String password = ShopServer.str(data, "Password");
            MemberRegisterResponse response = ShopServer.ok(new MemberRegisterResponse());
            if (telephone == null || !telephone.matches("1\\d{10}")) {
                response.setResponse("请输入正确的手机号码");
            } else if (password == null || password.length() < 6) {
                response.setResponse("密码至少要6位");
            } else if (byTelephone(s.store, telephone) != null) {
                response.setResponse("该手机号已注册");
            } else if (!useCode(s.store, telephone, ShopServer.str(data, "AuthorizationCode"))) {
                response.setResponse("验证码错误或已过期");
            } else {
                s.store.addMember(telephone, password);
                response.setSucessful(true);
            }
            return response;
        });

        s.on("用户登录", (JsonObject data) -> {
            Store.Account member = byTelephone(s.store, ShopServer.str(data, "Telephone"));
            MemberLoginResponse response = ShopServer.ok(new MemberLoginResponse());
            if (member != null && member.password == null) {
                // no password yet (made by phone binding): the app must have one set first
                response.setValue(true);
                response.setNeedChangePassword(true);
            } else if (member != null && member.password.equals(ShopServer.str(data, "Password"))) {
                response.setValue(true);
                response.setMemberGuid(member.getGuid());
            } else {
                response.setErrorMessage("手机号或密码错误");
            }
            return response;
        });

        s.on("重置密码", (JsonObject data) -> {
            String telephone = ShopServer.str(data, "Telephone");
            String password = ShopServer.str(data, "Password");
            Store.Account member = byTelephone(s.store, telephone);
            MemberResetPasswordResponse response = ShopServer.ok(new MemberResetPasswordResponse());
            if (member == null) {
                response.setResponse("该手机号尚未注册");
            } else if (password == null || password.length() < 6) {
                response.setResponse("密码至少6位");
            } else if (!useCode(s.store, telephone, ShopServer.str(data, "AuthorizationCode"))) {
                response.setResponse("验证码错误或已过期");
            } else {
                member.password = password;
                response.setSucessful(true);
            }
            return response;
        });

        s.on("第三方登录", (JsonObject data) -> {
            int type = data.get("ThirdPartyType").getAsInt();
            String id = ShopServer.str(data, "ThirdPartyID");
            if (type < 1 || type > 3 || id == null || id.isEmpty()) return ShopServer.fail("第三方账号无效");
            Store.Account member = byThirdParty(s.store, type, id);
            ThirdPartyLoginResponse response = ShopServer.ok(new ThirdPartyLoginResponse());
            response.setThirdPartyID(id);
            response.setMemberGuid(member == null ? StringUtil.EmptyGuid : member.getGuid());
            response.setNeedChangePassword(member != null && member.password == null);
            return response;
        });

        s.on("第三方电话登录", (JsonObject data) -> {
            int type = data.get("ThirdPartyType").getAsInt();
            String id = ShopServer.str(data, "ThirdPartyID");
            String telephone = ShopServer.str(data, "Telephone");
            Store.Account member = byTelephone(s.store, telephone);
            ThirdPartyLoginResponse response = ShopServer.ok(new ThirdPartyLoginResponse());
            response.setThirdPartyID(id);
            response.setMemberGuid(StringUtil.EmptyGuid);
            if (type < 1 || type > 3 || id == null || id.isEmpty()) {
                response.setErrorMessage("第三方账号无效");
            } else if (byThirdParty(s.store, type, id) != null) {
                response.setErrorMessage("该第三方账号已绑定其他手机号");
            } else if (member != null && member.thirdPartyIds.containsKey(type)) {
                response.setErrorMessage("该手机号已绑定其他第三方账号");
            } else if (!useCode(s.store, telephone, ShopServer.str(data, "AuthorizationCode"))) {
                response.setErrorMessage("验证码错误或已过期");
            } else {
                if (member == null) member = s.store.addMember(telephone, null);
                member.thirdPartyIds.put(type, id);
                response.setMemberGuid(member.getGuid());
                response.setNeedChangePassword(member.password == null);
            }
            return response;
        });

        s.on("获取第三方登录信息", (JsonObject data) -> {
            Store.Account member = s.store.member(ShopServer.str(data, "MemberGuid"));
            if (member == null) return ShopServer.fail("会员不存在");
            GetThirdPartyLinkInfoResponse response = ShopServer.ok(new GetThirdPartyLinkInfoResponse());
            response.setWeixinLinked(member.thirdPartyIds.containsKey(1));
            response.setQqLinked(member.thirdPartyIds.containsKey(2));
            response.setWeiboLinked(member.thirdPartyIds.containsKey(3));
            response.setTelephone(member.getTelephone());
            return response;
        });

        // answers the member the third-party id belongs to: the app takes the link only when that is itself
        s.on("第三方绑定更新", (JsonObject data) -> {
            Store.Account member = s.store.member(ShopServer.str(data, "MemberGuid"));
            if (member == null) return ShopServer.fail("会员不存在");
            int type = data.get("ThirdPartyType").getAsInt();
            String id = ShopServer.str(data, "ThirdPartyID");
            if (type < 1 || type > 3) return ShopServer.fail("第三方账号无效");
            ThirdPartyLoginResponse response = ShopServer.ok(new ThirdPartyLoginResponse());
            response.setMemberGuid(member.getGuid());
            if (data.get("IsUnbind").getAsBoolean()) {
                member.thirdPartyIds.remove(type);
                return response;
            }
            if (id == null || id.isEmpty()) return ShopServer.fail("第三方账号无效");
            Store.Account owner = byThirdParty(s.store, type, id);
            response.setThirdPartyID(id);
            if (owner != null && owner != member) {
                response.setMemberGuid(owner.getGuid());
                response.setErrorMessage("该第三方账号已关联其他会员");
            } else {
                member.thirdPartyIds.put(type, id);
            }
            return response;
        });

        s.on("个人信息", (JsonObject data) -> {
            Store.Account member = s.store.member(ShopServer.str(data, "MemberGuid"));
            if (member == null) return ShopServer.fail("会员不存在");
            Member answer = Store.copy(member, Member.class);
            if (answer.getPhoto() == null) answer.setPhoto("");
            GetMemberInfoResponse response = ShopServer.ok(new GetMemberInfoResponse());
            response.setMember(answer);
            return response;
        });

        // Photo: an address from "上传完成", or the file name alone (the app resends the current one so)
        s.on("修改个人信息", (JsonObject data) -> {
            Store.Account member = s.store.member(ShopServer.str(data, "MemberGuid"));
            if (member == null) return ShopServer.fail("会员不存在");
            String name = ShopServer.str(data, "Name");
            int gender = data.get("Gender").getAsInt();
            String photo = ShopServer.str(data, "Photo");
            photo = photo == null ? "" : photo.substring(photo.lastIndexOf('/') + 1);
            if (name == null || name.trim().isEmpty()) return ShopServer.fail("昵称不能为空");
            if (gender < 0 || gender > 3) return ShopServer.fail("性别不正确");
            if (s.store.uploads.containsKey(photo)) {
                photo = "http://localhost:" + ShopServer.PORT + "/uploads/" + photo;
            } else if (!photo.isEmpty()) {
                if (member.getPhoto() == null || !member.getPhoto().endsWith("/" + photo)) return ShopServer.fail("头像图片不存在");
                photo = member.getPhoto();
            }
            member.setNickName(name.trim());
            member.setGender(gender);
            member.setPhoto(photo);
            return ShopServer.ok(new UpdateMemberInfoResponse());
        });
    }

    /** the member with this phone, or null */
    static Store.Account byTelephone(Store store, String telephone) {
        for (Store.Account member : store.members) {
            if (member.getTelephone().equals(telephone)) return member;
        }
        return null;
    }

    /** the member this WeChat/QQ/Weibo id is linked to, or null */
    static Store.Account byThirdParty(Store store, int type, String id) {
        for (Store.Account member : store.members) {
            if (id.equals(member.thirdPartyIds.get(type))) return member;
        }
        return null;
    }

    /** true, and the code used up, when it is the phone's latest code and still in time */
    static boolean useCode(Store store, String telephone, String code) {
        Store.SmsCode sms = store.smsCodes.get(telephone);
        if (sms == null || !sms.code.equals(code) || System.currentTimeMillis() > sms.expires) return false;
        store.smsCodes.remove(telephone);
        return true;
    }
}
