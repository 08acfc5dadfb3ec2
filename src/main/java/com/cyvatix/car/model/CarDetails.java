/*
 * Holds the details of a single car on top of the fields inherited from NewCar.NewCarInfo: picture
 * URLs, figures, text lists and two lists of name/value pairs. The class has no setters and
 * nothing in it assigns the fields, so every value stays null or zero until it is filled from
 * outside.
 */
package com.cyvatix.car.model;

import com.cyvatix.common.entity.NewCar;

import java.io.Serializable;
import java.util.List;

/**
 * The details of one car: the list fields of NewCarInfo plus pictures, figures, texts and
 * parameters.
 */
public class CarDetails extends NewCar.NewCarInfo {

    private List<String> pic;
    private String tax;
    private String salesvolume;
    private int number;
    private String tel;
    private int attention;
    private List<String> instru;
    /**
     * Each list getter returns null when nothing was filled in, so callers must check before
     * iterating.
     */
    private List<CarPeiZhi> basicparameters;
    private List<CarPeiZhiDetail> parameter;

    public List<String> getPic() {
        return pic;
    }

    public String getTax() {
        return tax;
    }

    public String getSalesvolume() {
        return salesvolume;
    }

    public int getNumber() {
        return number;
    }

    public String getTel() {
        return tel;
    }

    public int getAttention() {
        return attention;
    }

    public List<String> getInstru() {
        return instru;
    }

    public List<CarPeiZhi> getBasicparameters() {
        return basicparameters;
    }

    public List<CarPeiZhiDetail> getParameter() {
        return parameter;
    }

    /**
     * CarPeiZhi and CarPeiZhiDetail hold the same two String fields and differ only by type, which
     * keeps each list's element type distinct.
     */
    public static class CarPeiZhi implements Serializable {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    public static class CarPeiZhiDetail implements Serializable {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
