package app.support

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.Palette
import bridge.compose
import com.valvofen.core.api.Gift
import com.valvofen.core.api.GiftList

/**
 * The gift sheet's catalogue (SupportScreenLambda's gift body, [kind] 5, the only kind called):
 * one tile per gift, name and price in coins; a tap picks it into [selectedGift], and the picked
 * tile is outlined in the accent. Invoked as a composable lambda body with the loaded GiftList:
 * (gifts, composer, changed).
 */
class ScreenContentLambda(val palette: Palette, val kind: Int, val selectedGift: MutableState<*>) : (Any?, Any?, Any?) -> Any? {
    @OptIn(ExperimentalLayoutApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val gifts = (p1 as GiftList).items
        compose(common.realComposer(p2)) {
            FlowRow(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                for (gift in gifts) {
                    val picked = (selectedGift.value as Gift?)?.id == gift.id
                    val shape = RoundedCornerShape(14.dp)
                    Column(
                        Modifier.width(96.dp).clip(shape)
                            .border(if (picked) 2.dp else 1.dp, Color((if (picked) palette.acc else palette.line).toULong()), shape)
                            .clickable { (selectedGift as MutableState<Any?>).value = gift }
                            .padding(10.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(gift.name, color = Color(palette.tx.toULong()), fontSize = 14.sp, fontWeight = FontWeight.Medium)
                        Text("${gift.coins} coins", color = Color(palette.mut.toULong()), fontSize = 12.sp)
                    }
                }
            }
        }
        return Unit
    }
}
