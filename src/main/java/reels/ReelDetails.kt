package reels

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.support.DispatchTask
import app.ui.ActionRunner
import app.ui.BodyText
import app.ui.LocalPalette
import app.ui.ReportOptions
import app.ui.TitledSection
import app.ui.text
import com.valvofen.core.api.Reel

/**
 * The reel's details sheet: what the page leaves out (the whole caption, the host's age,
 * languages and rating, the reel's views, likes and shares, both call rates), then the report
 * reasons, since the page's Report button is what opens this sheet. A report goes through
 * [launcher] (DispatchTask 4); once the server has it the sheet closes ([selected], the sheet's
 * reel, empties) and the user is thanked.
 */
@Composable
fun ReelDetails(reel: Reel, launcher: ActionRunner, selected: MutableState<Reel?>) {
    val host = reel.host
    val palette = LocalPalette.current
    Column(
        Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 20.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        TitledSection("${host.displayName}, ${host.age}") {
            reel.caption?.let { Text(it, color = palette.text, fontSize = 14.sp) }
            if (host.languages.isNotEmpty()) BodyText("Speaks " + ReportOptions.languageLabel(host.languages))
            BodyText("Rated %.1f (%d)".format(host.rating, host.ratingCount))
            BodyText("${reel.views} views · ${reel.likes} likes · ${reel.shares} shares")
            BodyText("Video ${host.prices.videoPerMin}/min · Audio ${host.prices.audioPerMin}/min")
        }
        TitledSection("Report this reel") {
            for ((code, label) in ReportOptions.reportReasons) {
                BodyText(
                    label,
                    // One report at a time: taps while one is being sent do nothing.
                    Modifier.fillMaxWidth().clickable(enabled = !launcher.busy) {
                        // The sheet's state passes as Any so that the runner-first constructor
                        // (the reason last, as kind 4 reads it) is the one picked.
                        DispatchTask(launcher, reel, selected as Any, mutableStateOf<String?>(code), 4).invoke()
                    }.padding(vertical = 6.dp),
                    fontSize = 15.sp,
                    color = palette.text,
                )
            }
        }
    }
}
