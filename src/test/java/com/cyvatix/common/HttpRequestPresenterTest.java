/*
 * Posts requests through the HttpRequestPresenter singleton and checks what reaches the callback:
 * a brand list, a filtered page of cars, and a server error turned into onFailure. Each test
 * builds an anonymous Recorder subclass and passes it to postForFrom. It then blocks in await
 * until either callback has stored something, and checks data and error.
 */
package com.cyvatix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cyvatix.AppTest;
import com.cyvatix.common.entity.NewCar;
import com.cyvatix.common.entity.ResponseData;
import com.cyvatix.common.entity.User;
import com.cyvatix.common.net.HttpRequestPresenter;
import com.cyvatix.common.net.ModelCallback;
import com.cyvatix.common.util.Constans;
import com.cyvatix.xygoodcar.model.Brand;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The HTTP layer: the app's URLs reach the stand-in server through api.base; answers are parsed into the callback's type. */
public class HttpRequestPresenterTest extends AppTest {

    /** Records what reached onSuccess or onFailure. */
    private abstract static class Recorder<T> extends ModelCallback<T> {
        T data;
        Throwable error;

        @Override
        public void onSuccess(T data) {
            this.data = data;
        }

        @Override
        public void onFailure(int code, Throwable throwable) {
            error = throwable;
        }

        /**
         * Polls until either field is set; both start null, so the wait ends on the first callback
         * of either kind.
         */
        Recorder<T> await() {
            waitFor("answer", () -> data != null || error != null);
            return this;
        }
    }

    @Test
    public void listCallbackGetsTheServersBrands() {
        // The empty braces create an anonymous subclass, and its class signature keeps the full
        // type argument at runtime, which a plain generic instance would lose.
        Recorder<ResponseData<List<Brand>>> r = new Recorder<ResponseData<List<Brand>>>() {
        };
        HttpRequestPresenter.getInstance().postForFrom(Constans.HttpURL.MAIN_BRAND, null, r);
        r.await();
        assertNull(r.error);
        List<String> names = new ArrayList<>();
        for (Brand b : r.data.getData()) names.add(b.getId() + b.getName());
        assertEquals("[1奥迪, 2本田, 3大众, 4丰田, 5吉利]", names.toString());
    }

    @Test
    public void objectCallbackGetsCarsFilteredByTheFormAsItWasWhenCalled() {
        Map<String, Object> params = new HashMap<>();
        params.put("CarsSearch[brand]", 4);
        Recorder<ResponseData<NewCar>> r = new Recorder<ResponseData<NewCar>>() {
        };
        HttpRequestPresenter.getInstance().postForFrom(Constans.HttpURL.MAIN_NEW_CAR_LIST, params, r);
        // The map is changed after the call. Brand 5 or a limit of 1 would change the answer, but
        // the expected result is the three brand-4 cars with a count of 3. So the request uses the
        // parameters as they were when postForFrom ran.
        params.put("CarsSearch[brand]", 5);
        params.put("limit", 1);
        r.await();
        assertNull(r.error);
        List<String> names = new ArrayList<>();
        for (NewCar.NewCarInfo car : r.data.getData().getDatas()) names.add(car.getName());
        assertEquals("[丰田卡罗拉, 丰田RAV4荣放, 丰田赛那]", names.toString());
        assertEquals(3, r.data.getData().getCounts());
    }

    @Test
    public void codeMinusOneReachesOnFailureWithTheServersMessage() {
        Recorder<ResponseData<User>> r = new Recorder<ResponseData<User>>() {
        };
        // The answer to GET_DATA here carries code -1. The presenter sends it to onFailure with
        // the server's message as the Throwable's message, and data stays null.
        HttpRequestPresenter.getInstance().postForFrom(Constans.HttpURL.GET_DATA, null, r);
        r.await();
        assertNull(r.data);
        assertEquals("请先登录", r.error.getMessage());
    }
}
