package app.callbacks;

import com.lanrivex.see.Server_BO.Activity.Server_Activity_BO;

import util.ColorStateHelper;
import net.jalvovia.HttpAuthenticator;
import net.jalvovia.HttpResponse;
import net.jalvovia.RequestBuilder;

// ProxyAuthenticator: يتولى توثيق الطلبات عبر بروكسي HTTP
// كل الأنواع تضيف نفس رأس Proxy-Authorization
public final class ProxyAuthenticator implements HttpAuthenticator {

    /**
     * Both kind branches build the same header, so kind does not change the result.
     */
    public final int kind; // كود نوع المصادقة
    public final Server_Activity_BO activity; // مرجع للـ Activity الرئيسي

    public ProxyAuthenticator(Server_Activity_BO activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * authenticate: يتم استدعاؤه عند الحاجة لمصادقة الطلب عبر البروكسي
     * يضيف رأس Proxy-Authorization بقيمة Basic auth
     */
    @Override
    public androidx.appcompat.widget.BaseRequest authenticate(HttpResponse httpResponse) {
        // Credentials are read from the activity on every challenge, so changed proxy values apply
        // to the next authentication.
        androidx.appcompat.widget.BaseRequest request = httpResponse.request;
        RequestBuilder builder;
        switch (kind) {
            case 1:
                // إضافة رأس Proxy-Authorization بقيمة Basic auth
                builder = com.google.android.material.datepicker.LogRequestDialogUtils.copyWithHeader(request, request, "Proxy-Authorization", ColorStateHelper.basicCredentials(activity.proxyUserValue, activity.proxyPasswordValue));
                // إرجاع الطلب المحدث
                return new androidx.appcompat.widget.BaseRequest(builder);
            case 0:
            default:
                // إضافة رأس Proxy-Authorization بقيمة Basic auth
                builder = com.google.android.material.datepicker.LogRequestDialogUtils.copyWithHeader(request, request, "Proxy-Authorization", ColorStateHelper.basicCredentials(activity.proxyUserValue, activity.proxyPasswordValue));
                // إرجاع الطلب المحدث
                return new androidx.appcompat.widget.BaseRequest(builder);
        }
    }
}
