// Stands in for the monetization library's consent (CMP) dialog block (R8 name jg.w_2), launched
// as a suspend block: the stand-in asks no consent and completes at once.
package jg;

import androidx.appcompat.app.AppCompatActivity;

import com.zipoapps.premiumhelper.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class w_2 implements Function2<Object, Object, Object> {
    public w_2(d_2 premiumHelper, AppCompatActivity activity, Object continuation) {
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
