package europe.de.ftdevelop.aviation.solar.widget;

/**
 * The 12h widget; SolarCalculator_Widget does all the work.
 */
public class SolarCalculator_Widget_12h extends SolarCalculator_Widget {
}
