package europe.de.ftdevelop.aviation.solar.widget;

/**
 * The 6h widget; SolarCalculator_Widget does all the work.
 */
public class SolarCalculator_Widget_6h extends SolarCalculator_Widget {
}
