/*
 * Runs a once-per-second kickoff countdown and writes the remaining days, hours, minutes and
 * seconds as two-digit strings into Compose state. Each pass reads the kickoff time again, so a
 * changed fixture time shows up on the next tick. The caller must run it inside a coroutine, and
 * it returns only when its loop condition fails.
 */
package com.pl.barcelona.core.compose

import androidx.compose.runtime.MutableState
import com.drametor.entities.footballdata.fixture.Fixture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import time.splitDuration

suspend fun CoroutineScope.countDownLoop(
    fixture: Fixture,
    countdownFinished: MutableState<Boolean>,
    time: MutableState<Long?>,
    day: MutableState<String>,
    hour: MutableState<String>,
    minute: MutableState<String>,
    second: MutableState<String>
) {
    // Keeps ticking until the countdown finishes, and keeps going after that while a kickoff time
    // is known and the fixture is not postponed.
    while (countdownFinished.value.not() || (time.value != null && fixture.isPostponed.not())) {

        // completeness 0 அல்லது 2 என்றால் கிக்ஆஃப் நேரம் பயன்படுத்தப்படாது
        val originalTime =
            fixture.kickoff?.takeIf { it.completeness != 0 && it.completeness != 2 }?.millis
                ?: fixture.provisionalKickoff?.takeIf { it.completeness != 0 && it.completeness != 2 }?.millis

        time.value = originalTime

        // With no usable kickoff time, the remaining time is 0, which marks the countdown finished
        // on this pass.
        val remaining = time.value?.let { it - System.currentTimeMillis() } ?: 0L

        val fixtureTime = remaining.splitDuration()

        // கவுண்டவுன் முடிந்தால்
        if (remaining <= 0) {
            countdownFinished.value = true
        }
        // Each part is clamped at 0 before formatting, so no value below zero reaches the display.
        day.value = maxOf(0, fixtureTime[0].toInt()).formatTwoDigits()
        hour.value = maxOf(0, fixtureTime[1].toInt()).formatTwoDigits()
        minute.value = maxOf(0, fixtureTime[2].toInt()).formatTwoDigits()
        second.value = maxOf(0, fixtureTime[3].toInt()).formatTwoDigits()

        // 1 விநாடி காத்திருக்கிறது அடுத்த கவுண்டவுன் அப்டேட்டுக்கு
        delay(1000)
    }
}
