package com.bc.stubserver;

import com.bc.model.IDCard;
import com.bc.model.response.u5b9eu540du8ba4u8bc1.AddMemberCustomClearResponse;
import com.bc.model.response.u5b9eu540du8ba4u8bc1.DeleteMemberCustomClearResponse;
import com.bc.model.response.u5b9eu540du8ba4u8bc1.GetMemberCustomClearCollectionResponse;
import com.bc.model.response.u5b9eu540du8ba4u8bc1.UpdateMemberCustomClearResponse;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The members' ID cards (real names for customs clearance): listed with the default one, added
 * (a valid ID number, not yet added, with front and back photos uploaded to this server), made the
 * default (the app sends the card's ID number and its fields again), deleted by ID number.
 */
public class IdCardEndpoints {

    /** where UploadEndpoints serves the uploaded pictures */
    private static final String UPLOADS = "http://localhost:" + ShopServer.PORT + "/uploads/";

    public static void register(final ShopServer s) {
        s.on("实名认证", data -> {
            String memberGuid = ShopServer.str(data, "MemberGuid");
            if (s.store.member(memberGuid) == null) return ShopServer.fail("请先登录");
            List<IDCard> cards = new ArrayList<>();
            GetMemberCustomClearCollectionResponse response = ShopServer.ok(new GetMemberCustomClearCollectionResponse());
            for (Store.MemberIdCard card : s.store.idCards) {
                if (!card.memberGuid.equals(memberGuid)) continue;
                cards.add(Store.copy(card, IDCard.class));
                if (card.isDefault) response.setDefaultMemberCustomClearIDCardGuid(card.getGuid());
            }
            response.setIDCardCollection(cards);
            return response;
        });

        s.on("添加实名认证", data -> {
            String memberGuid = ShopServer.str(data, "MemberGuid");
            if (s.store.member(memberGuid) == null) return ShopServer.fail("请先登录");
            String number = ShopServer.str(data, "IDCard");
            if (!validNumber(number)) return ShopServer.fail("身份证号码不正确");
            if (card(s.store, memberGuid, number) != null) return ShopServer.fail("该身份证已添加");
            if (!uploaded(s.store, ShopServer.str(data, "FrontPhotoAddress"))) return ShopServer.fail("请上传身份证正面照片");
            if (!uploaded(s.store, ShopServer.str(data, "BackPhotoAddress"))) return ShopServer.fail("请上传身份证反面照片");
            Store.MemberIdCard card = new Store.MemberIdCard();
            card.setGuid(UUID.randomUUID().toString());
            card.memberGuid = memberGuid;
            fill(card, data);
            s.store.idCards.add(card);
            if (data.get("IsDefault").getAsBoolean()) makeDefault(s.store, card);
            AddMemberCustomClearResponse response = ShopServer.ok(new AddMemberCustomClearResponse());
            response.setSuccessful(true);
            return response;
        });

        s.on("默认实名认证", data -> {
            Store.MemberIdCard card = card(s.store, ShopServer.str(data, "MemberGuid"), ShopServer.str(data, "IDCard"));
            if (card == null) return ShopServer.fail("实名认证不存在");
            fill(card, data);
            if (data.get("IsDefault").getAsBoolean()) makeDefault(s.store, card);
            UpdateMemberCustomClearResponse response = ShopServer.ok(new UpdateMemberCustomClearResponse());
            response.setSuccessful(true);
            return response;
        });

        s.on("删除实名认证", data -> {
            Store.MemberIdCard card = card(s.store, ShopServer.str(data, "MemberGuid"), ShopServer.str(data, "IDCard"));
            if (card == null) return ShopServer.fail("实名认证不存在");
            s.store.idCards.remove(card);
            DeleteMemberCustomClearResponse response = ShopServer.ok(new DeleteMemberCustomClearResponse());
            response.setSuccessful(true);
            return response;
        });
    }

    /** the member's card of this ID number, or null */
    private static Store.MemberIdCard card(Store store, String memberGuid, String number) {
        for (Store.MemberIdCard card : store.idCards) {
            if (card.memberGuid.equals(memberGuid) && card.getID().equals(number)) return card;
        }
        return null;
    }

    private static void fill(Store.MemberIdCard card, JsonObject data) {
        card.setID(ShopServer.str(data, "IDCard"));
        card.setName(ShopServer.str(data, "Name"));
        card.setIDCardFrontPhoto(ShopServer.str(data, "FrontPhotoAddress"));
        card.setIDCardBackPhoto(ShopServer.str(data, "BackPhotoAddress"));
    }

    /** the card becomes its member's only default one */
    private static void makeDefault(Store store, Store.MemberIdCard card) {
        for (Store.MemberIdCard other : store.idCards) {
            if (other.memberGuid.equals(card.memberGuid)) other.isDefault = other == card;
        }
    }

    /** a picture this server holds (UploadEndpoints) */
    private static boolean uploaded(Store store, String address) {
        return address != null && address.startsWith(UPLOADS) && store.uploads.containsKey(address.substring(UPLOADS.length()));
    }

    /** 18 characters: 17 digits and the check character of GB 11643 (a digit or X) */
    private static boolean validNumber(String number) {
        if (number == null || !number.matches("\\d{17}[\\dXx]")) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (number.charAt(i) - '0') * weights[i];
        }
        return Character.toUpperCase(number.charAt(17)) == "10X98765432".charAt(sum % 11);
    }
}
