package com.bc.stubserver;

import com.bc.model.response.address.CustomCity;
import com.bc.model.response.address.CustomDistrict;
import com.bc.model.response.address.CustomProvince;
import com.bc.model.response.address.GetCityCollectionResponse;
import com.bc.model.response.address.GetDistrictCollectionResponse;
import com.bc.model.response.address.GetProvinceCollectionResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Provinces, cities and districts of the seed (the address wheel).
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
    }
}
