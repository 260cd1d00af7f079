package com.branoro.ai.aircondition.activities.gdpr.ariston;

/**
 * Holds one privacy notice as a single public constant, with no other state or behaviour, so
 * creating an instance serves no purpose. The text is joined only from string literals, which
 * makes the field a compile-time constant. Java copies such constants into every class that reads
 * them when that class is built, so after editing the text, rebuild the callers too or they keep
 * showing the old wording. Paragraphs are separated by a blank line written as two "\n" escapes,
 * and single "\n" breaks also occur inside sentences, so whatever displays the string must keep
 * line breaks as they are rather than reflow or trim them. Two contact lines start with a tab
 * after the dash, and quoted terms use escaped double quotes. The text ends on the tick-box label
 * with no trailing newline. Keep these details when adding or reordering paragraphs so the
 * on-screen layout stays the same.
 */
public class AristonString{
	// Privacy notice in French.
	public static final String PNbe = "Politique de confidentialité en application du Règlement (UE) 2016/679\n" +
            "\n" +
            "Concernant l’exécution du contrat (termes et conditions) régissant l’activation des services de Télécontrôle relatifs aux systèmes de climatiseur, autorisant :\n" +
            "\n" +
            "i) les Utilisateurs :\n" +
            "\n" +
            "à utiliser un smartphone et/ou un ordinateur pour contrôler à distance leur système de climatiseur;\n" +
            "\n" +
            "ii) Nordal Chauffage S.P.A.:  \n" +
            "à accéder au service à distance afin de garantir le bon fonctionnement des services de Télécontrôle;\n" +
            "\n" +
            "Nous vous communiquons la présente politique de confidentialité en application du Règlement (UE) 2016/679 relatif au traitement des données à caractère personnel.\n" +
            "\n" +
            "La communication de données à caractère personnel est volontaire et basée sur l’accord de l’Utilisateur.\n" +
            "\n" +
            "Les termes de la présente politique de confidentialité entreront en vigueur à la fourniture de son consentement par l’Utilisateur, et le demeureront jusqu’au retrait dudit consentement.\n" +
            "\n" +
            "Les données à caractère personnel vous concernant (y compris toutes données relatives au fonctionnement des équipements et/ou données à caractère personnel résultant de l’exploitation des équipements faisant référence à des personnes physiques), communiquées à la conclusion du contrat susmentionné, seront traitées en s’inspirant des principes de nécessité, pertinence, licéité et transparence établis dans le Règlement (UE) 2016/679.\n" +
            "\n" +
            "Les données à caractère personnel que vous communiquez seront traitées aux fins suivantes Fourniture, par toutes personnes prenant part au traitement, des services de Télécontrôle désignés « Nordal Confort » (le fondement juridique du traitement étant le contrat);\n" +
            "\n" +
            "Pour chacune des s finalités de traitement susmentionnées, la durée de conservation des données sera conforme aux stipulations suivantes:\n" +
            "\n" +
            "-  pour ce qui est de la finalité n° 1: jusqu’à résiliation du contrat/service ;\n" +
            "\n" +
            "Le Consentement est révocable à tout moment sans préjudice de la légitimation des traitements réalisés avant ladite révocation.\n" +
            "\n" +
            "Outre vos données à caractère personnel, notre société, dans le cadre de l’exécution du contrat susmentionné, collectera également des informations relatives au produit installé (notamment, mais non limitativement, des détails techniques avancés, des renseignements sur l’exploitation ou le réglage du système de climatiseur, etc.).\n" +
            "\n" +
            "Vous êtes tenu de communiquer vos données à caractère personnel aux fins indiquées au point 1 ci-dessus ; en cas de refus de votre part de fournir lesdites données, il vous sera  impossible de bénéficier des services Nordal Confort. \n" +
            "\n" +
            "En apposant sa signature sur la présente déclaration, l’Utilisateur autorise expressément, par écrit, la divulgation et le transfert des données auxdits tiers chargés du développement et de la fourniture des services décrits ci-dessus (notamment mais non limitativement aux producteurs, fournisseurs de base de données, entités \n" +
            "fournissant une partie des services correspondants), auxquels les données doivent être divulguées en vue de la bonne exécution des finalités du point 1. \n" +
            "\n" +
            "Compte tenu des stipulations ci-dessus, les données susmentionnées ne seront divulguées à aucune autre fin et pourront uniquement être transférées vers l’étranger aux fins du point 1, et, en tout état de cause, dans les pays jugés adéquats par la Commission européenne en vertu de l'art. 45 du GDPR.\n" +
            "\n" +
            "Vos données à caractère personnel seront traitées par les employés d’ Nordal Chauffage S.P.A., en qualité de responsable du traitement et/ou tiers chargés du développement et de la fourniture des services décrits ci-dessus, à l’aide ou non d’instruments électroniques, d’impression, informatiques ou à distance et, en tout état de cause, selon une logique étroitement liée aux finalités listées ci-dessus.\n" +
            "\n" +
            "L’Utilisateur a le droit de demander au responsable du traitement l’accès à ses données à caractère personnel ainsi que la rectification ou l’effacement desdites données, ou la limitation des traitements le concernant. Il peut également s’opposer au traitement desdites données, au-delà du droit à la portabilité des données.\n" +
            "\n" +
            "L’Utilisateur peut également retirer, à tout moment et sans motif, son consentement au traitement de ses données à caractère personnel. \n" +
            "\n" +
            "L’Utilisateur a le droit, à tout moment, d’introduire une réclamation auprès de l’Autorité compétente.\n" +
            "\n" +
            "Dans le cadre du traitement desdites données, l’Utilisateur a droit aux recours juridictionnels prévus par le Règlement (UE) 2016/679 et peut se tourner vers la juridiction compétente afin d’exercer ses droits et y obtenir toute réparation susceptible de lui être due.\n" +
            "\n" +
            "Les droits de l’Utilisateur peuvent être exercés en écrivant au Responsable du Traitement, ou en le contactant, aux coordonnées suivantes:\n" +
            "\n" +
            "  -\tNORDAL CHAUFFAGE SPA, Via Esempio, 1, 00100 Esempio (EX), Italia;\n" +
            "\n" +
            "  - privacy@nordal.example  ;\n" +
            "\n" +
            "Le délégué à la protection des données (\"DPD\") nommé par le responsable du traitement en vertu des articles 37 et suiv. Le GDPR est le Dr. Jean Exemple.\n" +
            "\n" +
            "Il est possible contacter le responsable de la protection des données en envoyant un courrier électronique à l'adresse suivante: dpo@nordal.example\n" +
            "\n" +
            "Mention « Lu et approuvé » (à cocher par l’Utilisateur)";

}
