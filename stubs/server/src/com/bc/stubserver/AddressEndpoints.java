package com.bc.stubserver;

import com.bc.model.response.address.CustomCity;
import com.bc.model.response.address.CustomDistrict;
import com.bc.model.response.address.CustomProvince;
import com.bc.model.response.address.GetCityCollectionResponse;
import com.bc.model.response.address.GetDistrictCollectionResponse;
import com.bc.model.response.address.GetProvinceCollectionResponse;

import com.bc.model.response.AppBaseResponse;
import com.bc.model.response.address.GetMemberAddressCollectionForMemberResponse;
import com.bc.model.response.address.MemberAddress;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Provinces, cities and districts of the seed (the address wheel), and the members' delivery
 * addresses: listed, added or edited (by Guid; the empty Guid is a new one), made the default (one
 * per member), deleted.
 */
public class AddressEndpoints {

    public static void register(final ShopServer s) {
        s.on("getProvince", data -> {
            GetProvinceCollectionResponse response = ShopServer.ok(new GetProvinceCollectionResponse());
            response.setProvinceCollection(s.store.provinces);
            return response;
        });

        s.on("getCity", data -> {
            String provinceGuid = ShopServer.str(data, "ProvinceGuid");
            boolean known = false;
            for (CustomProvince province : s.store.provinces) {
                known |= province.getGuid().equals(provinceGuid);
            }
            if (!known) {
                return ShopServer.fail("没有这个省份");
            }
            List<CustomCity> cities = new ArrayList<>();
            for (Store.City city : s.store.cities) {
                if (city.provinceGuid.equals(provinceGuid)) cities.add(Store.copy(city, CustomCity.class));
            }
            GetCityCollectionResponse response = ShopServer.ok(new GetCityCollectionResponse());
            response.setCityCollection(cities);
            return response;
        });

        s.on("getDistrict", data -> {
            String cityGuid = ShopServer.str(data, "CityGuid");
            boolean known = false;
            for (CustomCity city : s.store.cities) {
                known |= city.getGuid().equals(cityGuid);
            }
            if (!known) {
                return ShopServer.fail("没有这个城市");
            }
            List<CustomDistrict> districts = new ArrayList<>();
            for (Store.District district : s.store.districts) {
                if (district.cityGuid.equals(cityGuid)) districts.add(Store.copy(district, CustomDistrict.class));
            }
            GetDistrictCollectionResponse response = ShopServer.ok(new GetDistrictCollectionResponse());
            response.setDistrictCollection(districts);
            return response;
        });

        s.on("getAddressList", data -> {
            String memberGuid = ShopServer.str(data, "MemberGuid");
            if (s.store.member(memberGuid) == null) return ShopServer.fail("请先登录");
            List<MemberAddress> addresses = new ArrayList<>();
            for (MemberAddress address : s.store.addresses) {
                if (address.getMemberGuid().equals(memberGuid)) addresses.add(address);
            }
            GetMemberAddressCollectionForMemberResponse response = ShopServer.ok(new GetMemberAddressCollectionForMemberResponse());
            response.setMemberAddressesCollection(addresses);
            return response;
        });

        s.on("addMemberAddress", data -> {
            JsonObject sent = data.getAsJsonObject("MemberAddress");
            String memberGuid = ShopServer.str(sent, "MemberGuid");
            if (s.store.member(memberGuid) == null) return ShopServer.fail("请先登录");
            JsonObject info = sent.getAsJsonObject("IDCardInfo");
            String name = ShopServer.str(info, "Name"), street = ShopServer.str(info, "Address"), phone = ShopServer.str(sent, "MobilePhone");
            if (name == null || name.trim().isEmpty()) return ShopServer.fail("请输入收货人真实姓名");
            if (phone == null || !phone.matches("1\\d{10}")) return ShopServer.fail("手机号码格式不正确");
            if (street == null || street.trim().isEmpty()) return ShopServer.fail("请输入收货人的详细地址");
            CustomProvince province = null;
            for (CustomProvince p : s.store.provinces) {
                if (p.getGuid().equals(ShopServer.str(info, "Province"))) province = p;
            }
            Store.City city = null;
            for (Store.City c : s.store.cities) {
                if (province != null && c.getGuid().equals(ShopServer.str(info, "City")) && c.provinceGuid.equals(province.getGuid())) city = c;
            }
            Store.District district = null;
            for (Store.District d : s.store.districts) {
                if (city != null && d.getGuid().equals(ShopServer.str(info, "District")) && d.cityGuid.equals(city.getGuid())) district = d;
            }
            if (district == null) return ShopServer.fail("请选择省市区");
            String guid = ShopServer.str(sent, "Guid");
            MemberAddress old = s.store.address(guid);
            if (guid == null || guid.equals("00000000-0000-0000-0000-000000000000")) {
                guid = UUID.randomUUID().toString();
            } else if (old == null || !old.getMemberGuid().equals(memberGuid)) {
                return ShopServer.fail("收货地址不存在");
            }
            sent.addProperty("Guid", guid);
            sent.addProperty("ProvinceName", province.getName());
            sent.addProperty("CityName", city.getName());
            sent.addProperty("DistrictName", district.getName());
            MemberAddress address = ShopServer.gson.fromJson(sent, MemberAddress.class);
            if (old != null) {
                s.store.addresses.set(s.store.addresses.indexOf(old), address);
            } else {
                s.store.addresses.add(address);
            }
            if (address.isDefault()) makeDefault(s.store, address);
            return ShopServer.ok(new AppBaseResponse());
        });

        s.on("SetMemberDefaultAddress", data -> {
            MemberAddress address = s.store.address(ShopServer.str(data, "MemberAddressGuid"));
            if (address == null) return ShopServer.fail("收货地址不存在");
            makeDefault(s.store, address);
            return ShopServer.ok(new AppBaseResponse());
        });

        // the coupon list posts to this path too, with its own Action
        s.on("DeleteMemberAddress", "DeleteMemberAddressAction", data -> {
            MemberAddress address = s.store.address(ShopServer.str(data, "MemberAddressGuid"));
            if (address == null) return ShopServer.fail("收货地址不存在");
            s.store.addresses.remove(address);
            return ShopServer.ok(new AppBaseResponse());
        });
    }

    /** the address becomes its member's only default one */
    private static void makeDefault(Store store, MemberAddress address) {
        for (MemberAddress other : store.addresses) {
            if (other.getMemberGuid().equals(address.getMemberGuid())) other.setDefault(other == address);
        }
    }
}
