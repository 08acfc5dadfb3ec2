package com.cyvatix.car.model;

/**
 * One filter option (first pay, month pay, price range or car type) as the server sends it.
 */
public class Price {

    private int id;
    private String name;
    private String pic;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }
}
